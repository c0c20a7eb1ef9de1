/*
 * Models a course from the server as an object Gson fills from JSON and that can also travel
 * between Android components as a Parcelable. The outer class carries the descriptive, sale and
 * user-state fields plus nested Poster, Lecturer, SKU, service, floating and extra-action objects.
 * Its parcel constructor and writeToParcel walk every field in one shared order and hand nested
 * objects to their own CREATORs. Course and Poster are nested Parcelables built the same way. Only
 * id, hasRegistered and favored have setters on the outer class, so these are the only values
 * screens can change locally.
 */
package com.jalvelix.android.model.biz.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.jalvelix.android.model.trans.resp.data.course.SubCourse;

import java.util.List;

/**
 * A course as the course detail, search and discover calls return it: the descriptive part
 * (title, banner, lecturers, highlights), the sale part (price, SKUs, points, promotion), the
 * user's state (registered, favored, rating) and the curriculum, whose items are {@link Course}.
 */
public class CourseInfo implements Parcelable {

    /**
     * Filled from the server's "_id" key and, unlike most fields here, replaceable later through
     * setId.
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("tags")
    private String tags;                    // tags separated by single spaces
    @SerializedName("age")
    private String age;                     // suitable age, shown as is
    @SerializedName("action")
    private String action;
    @SerializedName("detailUrl")
    private String detailUrl;
    @SerializedName("shareRule")
    private String shareRule;
    /**
     * The JSON key is introPic while the field and getter speak of a cover; only the
     * SerializedName value has to match the server.
     */
    @SerializedName("introPic")
    private String coverUri;
    @SerializedName("banner")
    private String bannerUri;
    /**
     * Written with writeParcelable, which also carries a null, so a course without a banner video
     * is still null after a parcel round trip and callers of getBannerVideo must keep their null
     * check.
     */
    @SerializedName("bannerVideo")
    private Poster bannerVideo;
    @SerializedName("masterId")
    private String masterId;
    @SerializedName("lecturer")
    private Lecturer lecturer;
    /**
     * Gson leaves a field unset when its key is absent, so lecturer and masters can each be null;
     * a null masters list stays null through writeTypedList and createTypedArrayList rather than
     * becoming empty.
     */
    @SerializedName("masters")
    private List<Lecturer> masters;
    @SerializedName("highLights")
    private List<String> highLights;
    @SerializedName("curriculumType")
    private String curriculumType;          // "video" or "audio"
    /**
     * Each element is a Course lesson; hasCurriculum treats a null list and an empty list alike.
     */
    @SerializedName("curriculum")
    private List<Course> curriculum;
    /**
     * SubCourse comes from the response data package and is rebuilt from a parcel through its own
     * CREATOR.
     */
    @SerializedName("subCourses")
    private List<SubCourse> subCourses;
    @SerializedName("estSubCourseCountText")
    private String estSubCourseCountText;
    @SerializedName("inUpdatingProgress")
    private boolean inUpdatingProgress;
    @SerializedName("lockedDesc")
    private String lockedDesc;
    @SerializedName("mailingStuff")
    private boolean mailingStuff;           // 含教具
    @SerializedName("hideDetailTitle")
    private boolean hideDetailTitle;
    @SerializedName("free")
    private boolean free;
    @SerializedName("payIn")
    private String payIn;                   // "points" when paid with points
    @SerializedName("points")
    private int points;
    @SerializedName("priceShow")
    private String priceShow;
    @SerializedName("priceOrigin")
    private String priceOrigin;
    @SerializedName("shortPromText")
    private String shortPromText;
    /**
     * Parcelled with writeLong and readLong, so large values keep their full range.
     */
    @SerializedName("promotionDeadline")
    private long promotionDeadline;
    @SerializedName("courseSKU")
    private List<CourseSKU> courseSKU;
    @SerializedName("courseService")
    private CourseService courseService;
    @SerializedName("courseFloating")
    private CourseFloating courseFloating;
    @SerializedName("courseExtraAction")
    private CourseExtraAction courseExtraAction;
    /**
     * The SerializedName keeps the server's bougntCount spelling; if the key and the JSON
     * disagree, Gson leaves the count at 0.
     */
    @SerializedName("bougntCount")
    private int bougntCount;
    @SerializedName("visits")
    private int visits;
    @SerializedName("commentCount")
    private int commentCount;
    @SerializedName("worthyCount")
    private int worthyCount;
    @SerializedName("unworthyCount")
    private int unworthyCount;
    /**
     * Stored as a double and parcelled with writeDouble, so a fractional average such as 4.5
     * survives the trip.
     */
    @SerializedName("starsAvg")
    private double starsAvg;
    @SerializedName("myStar")
    private int myStar;
    @SerializedName("hasRegistered")
    private boolean hasRegistered;
    @SerializedName("favored")
    private boolean favored;
    @SerializedName("sharedToday")
    private boolean sharedToday;
    @SerializedName("transMus")
    private String transMus;                // transition music handed to the video player
    @SerializedName("customerServiceAction")
    private String customerServiceAction;   // route opened by the private customer service entry

    /**
     * Gson builds instances through this no-argument constructor and then sets the fields by
     * reflection, so each field keeps its Java default until the JSON names it.
     */
    public CourseInfo() {
    }

    /**
     * A Parcel has no field names, so this constructor must read the fields in exactly the order
     * writeToParcel writes them; one read out of order shifts the later values, for example
     * putting the title into id.
     */
    protected CourseInfo(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.tags = in.readString();
        this.age = in.readString();
        this.action = in.readString();
        this.detailUrl = in.readString();
        this.shareRule = in.readString();
        this.coverUri = in.readString();
        this.bannerUri = in.readString();
        // The class loader lets readParcelable find the Poster class whose name writeParcelable
        // put into the stream; a null written there reads back as null.
        this.bannerVideo = in.readParcelable(Poster.class.getClassLoader());
        this.masterId = in.readString();
        this.lecturer = in.readParcelable(Lecturer.class.getClassLoader());
        // Lecturer.CREATOR rebuilds each element; createTypedArrayList gives null back when
        // writeTypedList was handed null.
        this.masters = in.createTypedArrayList(Lecturer.CREATOR);
        this.highLights = in.createStringArrayList();
        this.curriculumType = in.readString();
        this.curriculum = in.createTypedArrayList(Course.CREATOR);
        this.subCourses = in.createTypedArrayList(SubCourse.CREATOR);
        this.estSubCourseCountText = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads as true.
        this.inUpdatingProgress = in.readByte() != 0;
        this.lockedDesc = in.readString();
        this.mailingStuff = in.readByte() != 0;
        this.hideDetailTitle = in.readByte() != 0;
        this.free = in.readByte() != 0;
        this.payIn = in.readString();
        this.points = in.readInt();
        this.priceShow = in.readString();
        this.priceOrigin = in.readString();
        this.shortPromText = in.readString();
        this.promotionDeadline = in.readLong();
        this.courseSKU = in.createTypedArrayList(CourseSKU.CREATOR);
        // The three nested objects come back through their own class loaders in the order
        // writeToParcel wrote them: service, floating, extra action.
        this.courseService = in.readParcelable(CourseService.class.getClassLoader());
        this.courseFloating = in.readParcelable(CourseFloating.class.getClassLoader());
        this.courseExtraAction = in.readParcelable(CourseExtraAction.class.getClassLoader());
        this.bougntCount = in.readInt();
        this.visits = in.readInt();
        this.commentCount = in.readInt();
        this.worthyCount = in.readInt();
        this.unworthyCount = in.readInt();
        this.starsAvg = in.readDouble();
        this.myStar = in.readInt();
        this.hasRegistered = in.readByte() != 0;
        this.favored = in.readByte() != 0;
        this.sharedToday = in.readByte() != 0;
        this.transMus = in.readString();
        this.customerServiceAction = in.readString();
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.tags);
        dest.writeString(this.age);
        dest.writeString(this.action);
        dest.writeString(this.detailUrl);
        dest.writeString(this.shareRule);
        dest.writeString(this.coverUri);
        dest.writeString(this.bannerUri);
        // writeParcelable stores the concrete class name before the object's own fields, which is
        // what readParcelable needs on the other side.
        dest.writeParcelable(this.bannerVideo, flags);
        dest.writeString(this.masterId);
        dest.writeParcelable(this.lecturer, flags);
        // writeTypedList writes the element count and then each element without its class name, so
        // the reader has to supply the matching CREATOR.
        dest.writeTypedList(this.masters);
        dest.writeStringList(this.highLights);
        dest.writeString(this.curriculumType);
        dest.writeTypedList(this.curriculum);
        dest.writeTypedList(this.subCourses);
        dest.writeString(this.estSubCourseCountText);
        dest.writeByte(this.inUpdatingProgress ? (byte) 1 : (byte) 0);
        dest.writeString(this.lockedDesc);
        dest.writeByte(this.mailingStuff ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hideDetailTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.free ? (byte) 1 : (byte) 0);
        dest.writeString(this.payIn);
        dest.writeInt(this.points);
        dest.writeString(this.priceShow);
        dest.writeString(this.priceOrigin);
        dest.writeString(this.shortPromText);
        dest.writeLong(this.promotionDeadline);
        // Paired with createTypedArrayList(CourseSKU.CREATOR) in the parcel constructor.
        dest.writeTypedList(this.courseSKU);
        dest.writeParcelable(this.courseService, flags);
        dest.writeParcelable(this.courseFloating, flags);
        dest.writeParcelable(this.courseExtraAction, flags);
        dest.writeInt(this.bougntCount);
        dest.writeInt(this.visits);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.worthyCount);
        dest.writeInt(this.unworthyCount);
        dest.writeDouble(this.starsAvg);
        dest.writeInt(this.myStar);
        dest.writeByte(this.hasRegistered ? (byte) 1 : (byte) 0);
        dest.writeByte(this.favored ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sharedToday ? (byte) 1 : (byte) 0);
        dest.writeString(this.transMus);
        dest.writeString(this.customerServiceAction);
    }

    /**
     * Android finds this public static field by name when it rebuilds a CourseInfo from a Parcel.
     */
    public static final Creator<CourseInfo> CREATOR = new Creator<CourseInfo>() {
        @Override
        public CourseInfo createFromParcel(Parcel source) {
            return new CourseInfo(source);
        }

        @Override
        public CourseInfo[] newArray(int size) {
            // The returned array is filled with nulls.
            return new CourseInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    /**
     * Only changes this object; a copy already written to a Parcel keeps the old id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getTags() {
        return tags;
    }

    public String getAge() {
        return age;
    }

    public String getAction() {
        return action;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getShareRule() {
        return shareRule;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public String getBannerUri() {
        return bannerUri;
    }

    /**
     * Null when the course has no banner video; the banner image is shown instead.
     */
    public Poster getBannerVideo() {
        return bannerVideo;
    }

    public String getMasterId() {
        return masterId;
    }

    public Lecturer getLecturer() {
        return lecturer;
    }

    public List<Lecturer> getMasters() {
        return masters;
    }

    public List<String> getHighLights() {
        return highLights;
    }

    public String getCurriculumType() {
        return curriculumType;
    }

    /**
     * Returns the list itself, not a copy, so setting playStatus, read or videoPlay on an element
     * changes the lesson held by this CourseInfo.
     */
    public List<Course> getCurriculum() {
        return curriculum;
    }

    /**
     * False for both a null and an empty curriculum; a course whose JSON has no curriculum key
     * gives false here.
     */
    public boolean hasCurriculum() {
        return curriculum != null && !curriculum.isEmpty();
    }

    public List<SubCourse> getSubCourses() {
        return subCourses;
    }

    public String getEstSubCourseCountText() {
        return estSubCourseCountText;
    }

    /**
     * True while lessons are still being added to the course.
     */
    public boolean isInUpdatingProgress() {
        return inUpdatingProgress;
    }

    public String getLockedDesc() {
        return lockedDesc;
    }

    /**
     * True when teaching aids are mailed to the buyer, so a delivery address is needed.
     */
    public boolean hasMailingStuff() {
        return mailingStuff;
    }

    public boolean isHideDetailTitle() {
        return hideDetailTitle;
    }

    public boolean isFree() {
        return free;
    }

    public String getPayIn() {
        return payIn;
    }

    public int getPoints() {
        return points;
    }

    public String getPriceShow() {
        return priceShow;
    }

    public String getPriceOrigin() {
        return priceOrigin;
    }

    public String getShortPromText() {
        return shortPromText;
    }

    public long getPromotionDeadline() {
        return promotionDeadline;
    }

    public List<CourseSKU> getCourseSKU() {
        return courseSKU;
    }

    /**
     * Null when the course has no customer service agent.
     */
    public CourseService getCourseService() {
        return courseService;
    }

    public String getTransMus() {
        return transMus;
    }

    public String getCustomerServiceAction() {
        return customerServiceAction;
    }

    public CourseFloating getCourseFloating() {
        return courseFloating;
    }

    public CourseExtraAction getCourseExtraAction() {
        return courseExtraAction;
    }

    public int getBougntCount() {
        return bougntCount;
    }

    public int getVisits() {
        return visits;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getWorthyCount() {
        return worthyCount;
    }

    public int getUnworthyCount() {
        return unworthyCount;
    }

    public double getStarsAvg() {
        return starsAvg;
    }

    public int getMyStar() {
        return myStar;
    }

    public boolean isHasRegistered() {
        return hasRegistered;
    }

    /**
     * Changes local state only; nothing here tells the server.
     */
    public void setHasRegistered(boolean hasRegistered) {
        this.hasRegistered = hasRegistered;
    }

    public boolean isFavored() {
        return favored;
    }

    /**
     * Sets the favored field despite the different name; isFavored reads the new value straight
     * away.
     */
    public void setFavoredStat(boolean favored) {
        this.favored = favored;
    }

    public boolean isSharedToday() {
        return sharedToday;
    }

    /**
     * One lesson of the curriculum. The public fields come from the server; playStatus, read and
     * videoPlay are the screen's own state (1 studying, 2 finished; read for audio lessons;
     * videoPlay for the lesson now playing). type "h5" marks an interactive lesson opened at
     * actionUrl.
     */
    public static class Course implements Parcelable {

        /**
         * These public fields can be read and written directly by other code as well as by Gson
         * and the parcel methods.
         */
        @SerializedName("_id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public String type;
        @SerializedName("posterImg")
        public String posterImgUri;
        @SerializedName("videoSrc")
        public String videoSrcUri;
        @SerializedName("videoDuration")
        public long videoDuration;          // milliseconds
        @SerializedName("actionUrl")
        private String actionUrl;
        @SerializedName("detailAction")
        private String detailAction;
        @SerializedName("trail")
        private boolean trail;
        @SerializedName("courseAnswers")
        private List<CourseAnswer> courseAnswers;

        /**
         * These three have no SerializedName, yet Gson still maps non-transient fields by their
         * Java names, so matching keys in the JSON would set them; they are also parcelled, so the
         * screen's state travels with the lesson.
         */
        private int playStatus;
        private boolean read;
        private boolean videoPlay;

        /**
         * Needed by Gson, which then fills the fields by reflection.
         */
        public Course() {
        }

        /**
         * Builds a lesson from its name, video URI and id only; type, poster, duration and the
         * flags keep their defaults of null, 0 and false.
         */
        public Course(String name, String videoSrcUri, String id) {
            this.name = name;
            this.videoSrcUri = videoSrcUri;
            this.id = id;
        }

        /**
         * courseAnswers are not parcelled: CourseAnswer is not Parcelable, and the answers are
         * loaded with the course detail again.
         */
        protected Course(Parcel in) {
            // Reads in the same order as writeToParcel, ending with the three screen-state values
            // playStatus, read and videoPlay.
            this.id = in.readString();
            this.name = in.readString();
            this.type = in.readString();
            this.posterImgUri = in.readString();
            this.videoSrcUri = in.readString();
            this.videoDuration = in.readLong();
            this.actionUrl = in.readString();
            this.detailAction = in.readString();
            this.trail = in.readByte() != 0;
            this.playStatus = in.readInt();
            this.read = in.readByte() != 0;
            this.videoPlay = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.type);
            dest.writeString(this.posterImgUri);
            dest.writeString(this.videoSrcUri);
            dest.writeLong(this.videoDuration);
            dest.writeString(this.actionUrl);
            dest.writeString(this.detailAction);
            // trail is written as one byte and read back with != 0.
            dest.writeByte(this.trail ? (byte) 1 : (byte) 0);
            dest.writeInt(this.playStatus);
            dest.writeByte(this.read ? (byte) 1 : (byte) 0);
            dest.writeByte(this.videoPlay ? (byte) 1 : (byte) 0);
        }

        /**
         * CourseInfo passes this CREATOR to createTypedArrayList to rebuild its curriculum.
         */
        public static final Creator<Course> CREATOR = new Creator<Course>() {
            @Override
            public Course createFromParcel(Parcel source) {
                return new Course(source);
            }

            @Override
            public Course[] newArray(int size) {
                return new Course[size];
            }
        };

        public String getActionUrl() {
            return actionUrl;
        }

        public String getDetailAction() {
            return detailAction;
        }

        /**
         * Because the parcel constructor skips courseAnswers, this returns null on a Course
         * rebuilt from a Parcel even when the original had answers.
         */
        public List<CourseAnswer> getCourseAnswers() {
            return courseAnswers;
        }

        /**
         * True for a lesson that can be tried before registering.
         */
        public boolean isTrail() {
            return trail;
        }

        public void setTrail(boolean trail) {
            this.trail = trail;
        }

        public int getPlayStatus() {
            return playStatus;
        }

        /**
         * Accepts any int; nothing here checks it against the 1 and 2 values the screen uses.
         */
        public void setPlayStatus(int playStatus) {
            this.playStatus = playStatus;
        }

        public boolean isRead() {
            return read;
        }

        /**
         * Part of the screen's own state; it goes into the parcel, so it survives passing the
         * lesson between components.
         */
        public void setRead(boolean read) {
            this.read = read;
        }

        public boolean isVideoPlay() {
            return videoPlay;
        }

        /**
         * Affects this lesson only; nothing here clears videoPlay on the other lessons of the
         * curriculum.
         */
        public void setVideoPlay(boolean videoPlay) {
            this.videoPlay = videoPlay;
        }
    }

    /**
     * The banner video of a course: its poster image and its video source.
     */
    public static class Poster implements Parcelable {

        /**
         * Public, so callers read the poster image and video source directly; both stay null when
         * their keys are missing from the JSON.
         */
        @SerializedName("posterImage")
        public String posterImage;
        @SerializedName("videoSrc")
        public String videoSrc;

        public Poster() {
        }

        /**
         * Reads posterImage before videoSrc, the order writeToParcel uses.
         */
        protected Poster(Parcel in) {
            this.posterImage = in.readString();
            this.videoSrc = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.posterImage);
            dest.writeString(this.videoSrc);
        }

        /**
         * Used when CourseInfo reads its bannerVideo through readParcelable with Poster's class
         * loader.
         */
        public static final Creator<Poster> CREATOR = new Creator<Poster>() {
            @Override
            public Poster createFromParcel(Parcel source) {
                return new Poster(source);
            }

            @Override
            public Poster[] newArray(int size) {
                return new Poster[size];
            }
        };
    }
}

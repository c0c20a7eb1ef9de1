/*
 * Loads and updates the user's profile and builds the province, city and district lists used to
 * pick an area. Profile loading and uploading go through UserApi, are bound to the activity's
 * DESTROY event and reach the view only while it is attached, with ProfileUploadSubscriber
 * handling upload results. For areas, the AreaPickModel cached in the lifecycle object is reused
 * when prepared; otherwise three JSON assets are read on the io scheduler, parsed by the small
 * Function classes of this package, joined with zip, linked by linkRegions and stored by
 * applyAreas on the main thread.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.biz.shared.AreaPickModel;
import com.jalvelix.android.model.biz.shared.RegionCity;
import com.jalvelix.android.model.biz.shared.RegionDistrict;
import com.jalvelix.android.model.biz.shared.RegionProvince;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;
import com.jalvelix.android.page.dashboard.contract.ProfileView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.widget.ProgressBarHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfilePresenter extends BasePresenter<ProfileView, ProfilePresenter.ProfileData> {

    /**
     * Activity context, also used by ProfileUploadSubscriber for its toast; area loading is
     * skipped while it is null.
     */
    Context context;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    private UserApi userRepository;

    @Inject ProfilePresenter(@ContextQualifier(value = "Activity") Context context,
            LifecycleProvider<ActivityEvent> lifecycle, UserApi repository) {
        this.context = context;
        this.userRepository = repository;
        this.lifecycleProvider = lifecycle;
    }

    /**
     * The returned object becomes the inherited lifecycle field, whose areaModel caches the parsed
     * regions across loadAreas calls.
     */
    @Override public ProfileData createLifecycle() {
        return new ProfileData();
    }

    /**
     * Null until applyAreas has stored a non-empty region list.
     */
    public AreaPickModel getAreaModel() {
        return lifecycle.areaModel;
    }

    public void loadProfile() {
        // The stream is disposed once the activity reaches DESTROY, and the filter drops a null
        // collection before onData.
        userRepository.getMyInfo()
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .filter(ProfileCollectionFilter.get())
                .subscribe(new RespSubscriber<ProfileCollection>() {
                    @Override protected void onData(@NonNull ProfileCollection profileCollection) {
                        if (isViewAttached()) {
                            view.bindProfileCollection(profileCollection);
                        }
                    }
                });
    }

    static boolean isProfileValid(ProfileCollection profileCollection) throws Exception {
        return null != profileCollection;
    }

    public void uploadProfile(UserInfoBean info) {
        // ProfileUploadSubscriber.onFinished dismisses the progress bar shown here.
        ProgressBarHelper.getInstance(true).show(context);

        // The avatar becomes an image part only when it is non-empty and does not start with http,
        // so a local file path is uploaded while a remote address or an empty value sends null for
        // that part.
        okhttp3.RequestBody avatar = !TextUtils.isEmpty(info.getAvatar()) && !info.getAvatar().startsWith("http") ?
                okhttp3.RequestBody
                        .create(okhttp3.MediaType.parse("image/*"), new File(info.getAvatar())) : null;
        okhttp3.RequestBody svAd = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), String.valueOf(info.getName()));
        okhttp3.RequestBody svAddress = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), String.valueOf(info.getAddress()));
        okhttp3.RequestBody svSex = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), String.valueOf(info.getGender()));
        okhttp3.RequestBody svPhone = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), String.valueOf(info.getMailPhone()));
        okhttp3.RequestBody svEmail = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), String.valueOf(info.getMailName()));
        okhttp3.RequestBody svProvince = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), String.valueOf(info.getProvince()));
        okhttp3.RequestBody svCity = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), String.valueOf(info.getCity()));
        okhttp3.RequestBody svDistrict = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), String.valueOf(info.getDistrict()));

        // Arguments go in the order avatar, name, gender, address, phone, email, province, city,
        // district, not the order the parts were built in; all parts share one type, so a swap
        // would still compile.
        userRepository.updateProfile(
                avatar, svAd, svSex, svAddress, svPhone, svEmail, svProvince, svCity, svDistrict)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .filter(ProfileCollectionNonNullFilter.get())
                .subscribe(new ProfileUploadSubscriber(this));
    }

    static boolean isProfileLoaded(ProfileCollection profileCollection) throws Exception {
        return null != profileCollection;
    }

    /**
     * When the cached model is missing or not prepared, nothing is bound now; applyAreas binds the
     * view once the assets have been parsed.
     */
    public void loadAreas() {
        // check locally
        if (null == lifecycle.areaModel || !lifecycle.areaModel.isDataPrepared()) {
            // load from assets
            loadAreasFromAssets();
        } else {
            if (isViewAttached()) {
                view.bindAreaPick(lifecycle.areaModel);
            }
        }
    }

    private void loadAreasFromAssets() {
        if (null == context) {
            return;
        }

        Gson gson = new Gson();
        AssetManager assets = context.getAssets();
        // read json data from assets
        io.reactivex.Observable<List<RegionProvince>> provincesY = readAsset(assets, "region/province.json",
                RegionProvinceParser.create(this, gson));
        io.reactivex.Observable<Map<String, List<RegionCity>>> cityMapY =
                readAssetJson(assets, "region/city.json")
                        .map(RegionCityParser.create(this, gson));
        io.reactivex.Observable<Map<String, List<RegionDistrict>>> districtMapY =
                readAssetJson(assets, "region/area.json")
                        .map(RegionDistrictParser.create(this, gson));

        // zip waits for one value from each of the three streams, so if any asset yields empty
        // text and is filtered out, no merged list is emitted and applyAreas never runs. Only the
        // final list is moved to the main thread; errors go to StackTracePrinter.
        io.reactivex.Observable.zip(provincesY, cityMapY, districtMapY, RegionMergeFunction.getInstance())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(RegionsConsumer.create(this), StackTracePrinter.getInstance());
    }

    /**
     * The anonymous TypeToken keeps the element type, so Gson builds a list of RegionProvince from
     * the JSON array.
     */
    List<RegionProvince> parseProvinces(Gson gson, String source) throws Exception {
        return gson.fromJson(source, new TypeToken<List<RegionProvince>>() {}.getType());
    }

    /**
     * Each key of the city object maps to the list of RegionCity parsed from the array under it;
     * linkRegions looks these lists up by province id.
     */
    Map<String, List<RegionCity>> parseCities(Gson gson, JSONObject json) throws Exception {
        if (null == json) {
            return null;
        }
        Map<String, List<RegionCity>> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        Type cityType = new TypeToken<List<RegionCity>>() {}.getType();
        String each;
        while (keys.hasNext()) {
            each = keys.next();
            map.put(each, gson.<List<RegionCity>>fromJson(json.optJSONArray(each).toString(),
                    cityType));
        }
        return map;
    }

    /**
     * Same shape as parseCities, with keys that linkRegions matches against city ids.
     */
    Map<String, List<RegionDistrict>> parseDistricts(Gson gson, JSONObject json) throws Exception {
        if (null == json) {
            return null;
        }
        Map<String, List<RegionDistrict>> map = new HashMap<>();
        String each;
        Type districtType = new TypeToken<List<RegionDistrict>>() {}.getType();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            each = keys.next();
            map.put(each,
                    gson.<List<RegionDistrict>>fromJson(json.optJSONArray(each).toString(),
                            districtType));
        }
        return map;
    }

    /**
     * Links the sources in place and returns the same province list: each city receives its
     * districts by city id, then each province its cities by province id. A missing or empty list
     * is replaced by one placeholder with an empty value, so every city ends with at least one
     * district and every province with at least one city.
     */
    static List<RegionProvince> linkRegions(List<RegionProvince> provinces,
            Map<String, List<RegionCity>> cityMap, Map<String, List<RegionDistrict>> districtMap)
            throws Exception {
        List<RegionDistrict> districts;
        List<RegionCity> cities;

        for (Map.Entry<String, List<RegionCity>> each : cityMap.entrySet()) {
            cities = each.getValue();
            for (RegionCity city : cities) {
                // For example, a city whose id has no entry in districtMap ends with exactly one
                // RegionDistrict built from an empty string.
                districts = districtMap.get(city.getId());
                if (CollectionUtils.isNotEmpty(districts)) {
                    city.getDistricts().addAll(districts);
                } else {
                    city.getDistricts().add(new RegionDistrict(""));
                }
            }
        }

        for (RegionProvince province : provinces) {
            cities = cityMap.get(province.getId());
            if (CollectionUtils.isNotEmpty(cities)) {
                province.getCities().addAll(cities);
            } else {
                // The placeholder city never passed through the city loop, so it gets its empty
                // district here.
                RegionCity city = new RegionCity("");
                province.getCities().add(city);
                city.getDistricts().add(new RegionDistrict(""));
            }
        }
        return provinces;
    }

    /**
     * An empty or null list leaves both the cached model and the view unchanged.
     */
    void applyAreas(List<RegionProvince> areas) throws Exception {
        if (CollectionUtils.isNotEmpty(areas)) {
            lifecycle.areaModel = new AreaPickModel(areas);
            if (isViewAttached()) {
                view.bindAreaPick(lifecycle.areaModel);
            }
        }
    }

    private <T> io.reactivex.Observable<T> readAsset(AssetManager assets, String fileName,
            io.reactivex.functions.Function<String, T> convert) {
        // The file name is emitted on the io scheduler, AssetReader turns it into text, empty text
        // is dropped so convert never sees it, and convert maps the rest.
        return io.reactivex.Observable.just(fileName)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(AssetReader.create(assets))
                .filter(NonEmptyStringFilter.get())
                .map(convert);
    }

    /**
     * Joins all lines without separators, decoding with the platform default charset; an
     * IOException is printed and the text read so far, possibly empty, is returned instead of
     * thrown.
     */
    static String readAssetText(AssetManager assets, String fileName) throws Exception {
        StringBuilder value = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader =
                    new BufferedReader(new InputStreamReader(assets.open(fileName)));
            String receiveString;
            while ((receiveString = bufferedReader.readLine()) != null) {
                value.append(receiveString);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the asset stream on both paths; a failure while closing
            // is only printed.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value.toString();
    }

    /**
     * Backs NonEmptyStringFilter; TextUtils.isEmpty treats both null and the empty string as
     * empty.
     */
    static boolean isNotEmpty(String fileName) throws Exception {
        return !TextUtils.isEmpty(fileName);
    }

    private io.reactivex.Observable<JSONObject> readAssetJson(AssetManager assets, String fileName) {
        return readAsset(assets, fileName, StringToJsonFunction.get());
    }

    /**
     * Returns null rather than throwing when the text is not valid JSON.
     */
    static JSONObject parseJson(String text) throws Exception {
        JSONObject result;
        try {
            result = new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    static class ProfileData extends BasePresenter.EmptyPresenterLifecycle {

        /**
         * pick sources of area
         */
        AreaPickModel areaModel;

    }
}

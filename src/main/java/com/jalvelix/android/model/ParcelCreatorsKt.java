package com.jalvelix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
	k = 2,
	mv = { 1, 1, 6 },
	bv = { 1, 0, 1 },
	d1 = "\0\u0018\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u001a3\u0010\0\u001a\b\u0012\u0004\u0012\u0002H\u00020\u0001\"\n\b\0\u0010\u0002\u0018\u0001*\u00020\u00032\u0016\b\u0004\u0010\u0004\u001a\u0010\u0012\u0004\u0012\u00020\u0006\u0012\u0006\u0012\u0004\u0018\u0001H\u00020\u0005H\u0086\b\u00a8\u0006\u0007",
	d2 = { "createParcel", "Landroid/os/Parcelable$Creator;", "T", "Landroid/os/Parcelable;", "parseParcel",
			"Lkotlin/Function1;", "Landroid/os/Parcel;", "model_release" }
)
public final class ParcelCreatorsKt {

    private static final <T extends Parcelable> Parcelable.Creator<T> createParcel(final Function1<? super Parcel, ? extends T> parseParcel) {
        return new Parcelable.Creator<T>() {
            @Override
            @Nullable
            public T createFromParcel(@NotNull Parcel source) {
                return parseParcel.invoke(source);
            }

            @Override
            @NotNull
            public T[] newArray(int size) {
                return (T[]) new Parcelable[size];
            }
        };
    }
}

package com.jalvelix.android.utils;

import android.os.Environment;
import android.util.Log;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

@kotlin.Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u0006J\u0016\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u00062\u0006\u0010\b\u001a\u00020\u0006R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\t", d2 = {"Lcom/jalvelix/android/utils/BuildProperties;", "", "()V", "props", "Ljava/util/Properties;", "getProperty", "", "key", "defValue", "app_RCRelease"})
public final class BuildProperties
{
    public static final BuildProperties INSTANCE;
    private static final Properties props;
    
    static {
        props = new Properties();
        INSTANCE = new BuildProperties();
    }
    
    private BuildProperties() {
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            BuildProperties.props.load(in);
        }
        catch (IOException e) {
            Log.e("BuildProperties", "Load build.prop error\n" + Log.getStackTraceString(e));
        }
    }
    
    @NotNull
    public final String getProperty(@NotNull final String key) {
        return this.getProperty(key, "");
    }
    
    @NotNull
    public final String getProperty(@NotNull final String key, @NotNull final String defValue) {
        return BuildProperties.props.getProperty(key, defValue);
    }
}

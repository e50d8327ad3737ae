package cn.lorreren.android.sdk.installed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public final class InstalledPackageScanner {
    private Context context;
    private PackageManager packageManager;
    public List installedPackages;
    public final String[] excludedPackages = {"com.example.android.apis","com.android.customlocale2",
            "com.android.development_settings","com.android.development"};

    public InstalledPackageScanner(Context context){
        this.context = context;
        packageManager = this.context.getPackageManager();
        // Flags 0 asks for basic package info only. The list is read once here, so later installs
        // or removals are not reflected.
        this.installedPackages = packageManager.getInstalledPackages(0);
    }

}

/*
 * Keeps a cached list of installed non-system apps and derived sets of their package names and
 * labels, refreshed under a lock when the list is empty, stale or a refresh is forced. A refresh
 * first tries PackageManager.getInstalledPackages, but only when InitModeUtil reports the
 * installation list as obtained. If that call throws or yields no apps, it falls back to
 * getAllAppInfo, which scans launcher activities and needs InitModeUtil consent. Every refresh
 * path that completes ends in updateCaches, which stamps the refresh time and republishes the
 * volatile name sets that the getters read without locking.
 */
package com.yy.common.safe

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import com.yy.common.safe.bean.YYAppInfoBean
import kotlin.math.abs

object AppInstallUtil {
    /**
     * Guards installedApps and each refresh; the two volatile name sets are read outside it.
     */
    private val lock = Any()
    private val installedApps = mutableListOf<YYAppInfoBean>()
    /**
     * Zero means never refreshed, so against the current epoch time the difference far exceeds the
     * interval and isCacheValid returns false.
     */
    private var lastRefreshTime = 0L
    /**
     * 30 × 60 × 1000 = 1,800,000 ms.
     */
    private const val REFRESH_INTERVAL = 30 * 60 * 1000L // 检测间隔30分钟

    /**
     * Replaced as whole sets by updateCaches rather than mutated, so getters can read them without
     * the lock; both stay empty until the first refresh that reaches updateCaches.
     */
    @Volatile
    private var packageNames: Set<String> = emptySet()

    @Volatile
    private var appNames: Set<String> = emptySet()

    // 仅包含非系统应用的完整信息
    @JvmStatic
    fun getInstalledAppPackages(
        context: Context,
        forceRefresh: Boolean,
        withAppIcon: Boolean
    ): List<YYAppInfoBean> {
        synchronized(lock) {
            // An empty cache always refreshes, so a refresh that found nothing is retried on the
            // next call whatever the timer says.
            if (installedApps.isEmpty() || forceRefresh || !isCacheValid()) {
                val startTime = System.currentTimeMillis()
                SafeLog.i("AppInstallUtil", "getInstallAppPackages start at $startTime")
                try {
                    // Cleared before rebuilding, so an error partway through leaves only the
                    // entries added so far.
                    installedApps.clear()

                    if (InitModeUtil.instanceLazy.isInstallationListObtained()) {
                        val pm = context.packageManager

                        val installedPackages = try {
                            SafeLog.i(
                                "AppInstallUtil",
                                "getInstallAppPackages calling getInstalledPackages"
                            )
                            // Flags 0 request only basic PackageInfo fields, enough for
                            // firstInstallTime, lastUpdateTime, version and applicationInfo.
                            pm.getInstalledPackages(0)
                        } catch (e: Exception) {
                            SafeLog.i(
                                "AppInstallUtil",
                                "getInstalledPackages exception: $e, use getAllAppInfo"
                            )
                            // When the package query throws, the launcher scan result is cached
                            // and returned at once, skipping the per-package loop.
                            installedApps.addAll(getAllAppInfo(context, withAppIcon))
                            updateCaches()
                            return installedApps.toList()
                        }

                        if (installedPackages.isNotEmpty()) {
                            installedPackages.forEach { packageInfo ->
                                try {
                                    if (isNonSystemApp(context, packageInfo)) {
                                        val appInfo =
                                            buildAppInfo(pm, packageInfo, withAppIcon)
                                        installedApps.add(appInfo)
                                    }
                                } catch (e: Exception) {
                                    SafeLog.i(
                                        "AppInstallUtil",
                                        "Error processing package ${packageInfo.packageName}: $e"
                                    )
                                }
                            }

                            // If filtering left nothing, control falls through to the
                            // launcher-activity fallback below instead of caching an empty list.
                            if (installedApps.isNotEmpty()) {
                                val endTime = System.currentTimeMillis()
                                SafeLog.i(
                                    "AppInstallUtil",
                                    "getInstallAppPackages completed in ${(endTime - startTime) / 1000.0f} seconds"
                                )
                                updateCaches()
                                return installedApps.toList()
                            }
                        }
                    }

                    // 备用方案：使用 LAUNCHER 入口获取并过滤
                    installedApps.addAll(getAllAppInfo(context, withAppIcon))
                    // Runs even when the fallback returned an empty list, so the timestamp
                    // advances although the list stays empty.
                    updateCaches()
                    SafeLog.i(
                        "AppInstallUtil",
                        "getInstallAppPackages use getAllAppInfo data ${installedApps.size}"
                    )
                } catch (e: Throwable) {
                    // On a Throwable, updateCaches is not reached, so the timestamp and name sets
                    // keep their previous values while any partially built list is still returned.
                    SafeLog.e("AppInstallUtil", "getInstallAppPackages FATAL ERROR: $e")
                }
            } else {
                SafeLog.i("AppInstallUtil", "getInstallAppPackages returning cached data")
            }
            // toList copies the list, so callers never see later clears or additions made by a
            // refresh.
            return installedApps.toList()
        }
    }


    private fun isNonSystemApp(context: Context, packageInfo: PackageInfo): Boolean {
        // Both FLAG_SYSTEM and FLAG_UPDATED_SYSTEM_APP exclude an app, so a preinstalled app
        // updated by the user is still treated as a system app.
        val isSystemApp = packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
        val isUpdatedSystemApp =
            packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0
        return !isSystemApp && !isUpdatedSystemApp
    }

    private fun buildAppInfo(
        pm: PackageManager,
        packageInfo: PackageInfo,
        withAppIcon: Boolean
    ): YYAppInfoBean {
        return YYAppInfoBean().apply {
            packageName = packageInfo.packageName
            installTime = packageInfo.firstInstallTime
            lastUpdateTime = packageInfo.lastUpdateTime
            // longVersionCode exists only from API 28 (P); older devices widen the int
            // versionCode.
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                packageInfo.longVersionCode else packageInfo.versionCode.toLong()
            versionName = packageInfo.versionName
            sourceDir = packageInfo.applicationInfo.sourceDir

            // Icons are loaded only on request; a failed load leaves icon at whatever the bean's
            // default is.
            if (withAppIcon) {
                try {
                    icon = packageInfo.applicationInfo.loadIcon(pm)
                } catch (e: Throwable) {
                    SafeLog.i(
                        "AppInstallUtil",
                        "Error loading icon for ${packageInfo.packageName}: ${e.message}"
                    )
                }
            }

            // A label failure is only logged, leaving appName at the bean's default, unlike
            // getAllAppInfo, which falls back to the package name.
            try {
                appName = pm.getApplicationLabel(packageInfo.applicationInfo).toString()
            } catch (e: Exception) {
                SafeLog.i(
                    "AppInstallUtil",
                    "Error loading app name for ${packageInfo.packageName}: ${e.message}"
                )
            }
        }
    }

    /**
     * Must run under lock after installedApps is fully rebuilt, because it snapshots that list
     * into the published sets.
     */
    private fun updateCaches() {
        lastRefreshTime = System.currentTimeMillis()
        packageNames = installedApps.map { it.packageName }.toSet()
        // As a set, two apps with the same label collapse into one entry.
        appNames = installedApps.map { it.appName }.toSet()
    }

    /**
     * Returns the last published snapshot without refreshing, so it is empty if
     * getInstalledAppPackages has not run.
     */
    fun getAllAppNames(): Set<String> {
        SafeLog.i("AppInstallUtil", "allAppNames: $appNames")
        return appNames
    }

    fun getAllPkgNames(): Set<String> {
        SafeLog.i("AppInstallUtil", "allPkgNames: $packageNames")
        return packageNames
    }

    // 校验缓存有效性
    fun isCacheValid(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Example: a refresh at time T gives a difference of 10 min at T+10 min, which is valid,
        // but 31 min at T+31 min, which is stale; abs also treats a clock moved back less than 30
        // minutes as valid.
        val timeDiff = currentTime - lastRefreshTime
        // 核心逻辑：如果时间差小于30分钟，缓存有效，返回 true
        return abs(timeDiff) < REFRESH_INTERVAL
    }

    fun getAllAppInfo(mcontext: Context, withAppIcon: Boolean): List<YYAppInfoBean> {

        // Without consent, no PackageManager query is made and an empty list comes back.
        if (!InitModeUtil.instanceLazy.isAgreed()) {
            return emptyList()
        }

        val pm: PackageManager = mcontext.packageManager
        val activities = queryLauncherActivities(pm)

        val installedPackages = mutableListOf<YYAppInfoBean>()

        // Resolution is per launcher activity, so an app with several launcher activities yields
        // one bean per activity here; the name sets later deduplicate them.
        for (ri in activities) {
            val package_name = ri.activityInfo.packageName

            // 获取 PackageInfo 以获取版本和安装信息
            val packageInfo = try {
                // A package that cannot be resolved gives null and is skipped by the filter below.
                pm.getPackageInfo(package_name, 0)
            } catch (e: Exception) {
                SafeLog.i("AppInstallUtil", "Error getting package info for $package_name: ${e.message}")
                null
            }

            // 过滤逻辑
            if (packageInfo != null && isNonSystemApp(mcontext, packageInfo)) {

                // 安全加载 App Name
                val app_name = try {
                    // The label comes from the resolved activity's applicationInfo, with the
                    // package name used when loading fails.
                    ri.activityInfo.applicationInfo.loadLabel(pm).toString()
                } catch (e: Exception) {
                    SafeLog.i("AppInstallUtil", "Error loading app name for $package_name: ${e.message}")
                    package_name
                }

                // Unlike buildAppInfo, this bean gets no sourceDir, and a null versionName becomes
                // an empty string.
                val appInfo = YYAppInfoBean().apply {
                    // 核心信息
                    appName = app_name
                    packageName = package_name

                    // 版本和时间信息 (从 PackageInfo 获取)
                    versionName = packageInfo.versionName ?: ""
                    versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        packageInfo.longVersionCode else packageInfo.versionCode.toLong()
                    installTime = packageInfo.firstInstallTime
                    lastUpdateTime = packageInfo.lastUpdateTime

                    // 图标 (根据 withAppIcon 决定是否加载)
                    if (withAppIcon) {
                        icon = packageInfo.applicationInfo.loadIcon(pm)
                    }
                }

                installedPackages.add(appInfo)
            }
        }

        return installedPackages
    }

    /**
     * ACTION_MAIN plus CATEGORY_LAUNCHER matches activities that appear in the home-screen app
     * list.
     */
    fun queryLauncherActivities(pm: PackageManager?): List<ResolveInfo> {
        val intent = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // A null PackageManager gives an empty list rather than an exception.
        return pm?.queryIntentActivities(intent, 0) ?: emptyList()
    }
}

/*
 * Decides once whether data collection is on by default for one persistence key and keeps the
 * result in b, beside the settings given in a. A value saved in preferences wins; otherwise the
 * manifest metadata entry of the same name is used, and if neither exists the result is true.
 */
package je;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import ce.c_2;

public final class a_2 {
	public final boolean b;
	public final c_2 a;

	public a_2(Context context, String persistenceKey, c_2 settings) {
		// Preferences come from device-protected storage, which Android makes readable before the
		// user first unlocks the device; the file name joins a fixed prefix with persistenceKey,
		// so each key gets its own file.
		Context deviceProtectedContext = androidx.core.content.ContextCompat.createDeviceProtectedStorageContext(context);
		SharedPreferences sharedPrefs =
				deviceProtectedContext.getSharedPreferences(
						"com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
		this.a = settings;

		boolean enabled = true;
		if (sharedPrefs.contains(
				"firebase_data_collection_default_enabled")) {
			enabled = sharedPrefs.getBoolean(
					"firebase_data_collection_default_enabled", true);
		} else {
			try {
				PackageManager packageManager = deviceProtectedContext.getPackageManager();

				if (packageManager != null) {
					ApplicationInfo applicationInfo =
							packageManager.getApplicationInfo(
									deviceProtectedContext.getPackageName(), PackageManager.GET_META_DATA);

					if (applicationInfo != null
							&& applicationInfo.metaData != null
							&& applicationInfo.metaData.containsKey(
							"firebase_data_collection_default_enabled")) {
						// Bundle.getBoolean returns false when the entry holds something other
						// than a boolean.
						enabled = applicationInfo.metaData.getBoolean(
								"firebase_data_collection_default_enabled");
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				// When we can't find our own package we can't read the manifest metadata, so we
				// treat this case as though we can't find the metadata.
			}
		}

		this.b = enabled;
	}
}

package com.bradevex.mooken.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A stable id of this install: made from ANDROID_ID (a random one when that is missing) on first
 * use and then kept in SharedPrefsUtils under "device_uuid".
 */
public class DeviceIdHelper {
    private final Context context;

    public DeviceIdHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public UUID getDeviceUuid() {
        String saved = SharedPrefsUtils.get(context, "device_uuid", "");
        if (!TextUtils.isEmpty(saved)) {
            return UUID.fromString(saved);
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID uuid = TextUtils.isEmpty(androidId) ? UUID.randomUUID()
                : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
        SharedPrefsUtils.put(context, "device_uuid", uuid.toString());
        return uuid;
    }

    public UUID getDeviceId() {
        return getDeviceUuid();
    }
}

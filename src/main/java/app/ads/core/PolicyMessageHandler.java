/*
 * Applies one key from an incoming string map to shared DebugSettings, with messageType choosing
 * the key. Type 0 stores the policy_violations text, and only while a feature flag is on; any
 * other type sets test mode from test_mode_enabled. A missing or empty value leaves the settings
 * unchanged.
 */
package app.ads.core;

import android.text.TextUtils;

import java.util.Map;

public final class PolicyMessageHandler implements MessageHandler {
    public final int messageType;
    public final DebugSettings target;

    public PolicyMessageHandler(DebugSettings target, int messageType) {
        this.messageType = messageType;
        switch (messageType) {
            case 1:
                this.target = target;
                break;
            default:
                this.target = target;
                break;
        }
    }

    @Override
    public final void handle(Map map) {
        switch (this.messageType) {
            case 0:
                Flag<Boolean> flag = Flags.POLICY_VIOLATIONS_ENABLED;
                if (ClientSettings.INSTANCE.flagStore.get(flag).booleanValue()) {
                    String str = (String) map.get("policy_violations");
                    if (!TextUtils.isEmpty(str)) {
                        DebugSettings state = this.target;
                        // Locks the settings object itself while it writes the policy violations
                        // field.
                        synchronized (state) {
                            state.policyViolations = str;
                        }
                    }
                }
                break;
            default:
                String str2 = (String) map.get("test_mode_enabled");
                if (!TextUtils.isEmpty(str2)) {
                    // The match is exact and case-sensitive: "TRUE" or "1" turns test mode off.
                    this.target.setTestMode(str2.equals("true"));
                }
                break;
        }
    }
}

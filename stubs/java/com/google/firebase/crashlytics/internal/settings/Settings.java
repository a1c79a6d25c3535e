// Stand-in for Crashlytics' Settings (not served here): the settings a JSON transform builds; named
// only.
package com.google.firebase.crashlytics.internal.settings;

public class Settings {
}

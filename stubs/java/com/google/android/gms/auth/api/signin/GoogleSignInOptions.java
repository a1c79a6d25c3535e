// Stand-in for play-services-auth's GoogleSignInOptions (not served here): the options of the
// Google sign-in API; named only.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.a_2;

public class GoogleSignInOptions implements a_2.d_2 {
}

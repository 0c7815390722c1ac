// Stand-in for Google's mobile ads SDK (an ad service, no network here): a bare type that n2.q_2
// holds.
package com.google.android.gms.internal.ads;

public class q20 {
}

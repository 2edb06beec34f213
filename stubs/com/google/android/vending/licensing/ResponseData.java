// Stand-in for the Play licensing client's ResponseData: the raw server answer a Policy is handed.
// The licence server stand-in sends none, so it carries nothing.
package com.google.android.vending.licensing;

public class ResponseData {
}

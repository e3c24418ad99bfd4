// Stand-in for Adjust's AdjustEventFailure (com.adjust.sdk): the outcome OnEventTrackingFailedListener is given.
// The stand-in tracks nothing, so none is made.
package com.adjust.sdk;

public class AdjustEventFailure {
}

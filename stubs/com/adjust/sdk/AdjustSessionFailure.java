// Stand-in for Adjust's AdjustSessionFailure (com.adjust.sdk): the outcome OnSessionTrackingFailedListener is given.
// The stand-in tracks nothing, so none is made.
package com.adjust.sdk;

public class AdjustSessionFailure {
}

// Stand-in for Adjust's AdjustSessionSuccess (com.adjust.sdk): the outcome OnSessionTrackingSucceededListener is given.
// The stand-in tracks nothing, so none is made.
package com.adjust.sdk;

public class AdjustSessionSuccess {
}

// Stand-in for Adjust's AdjustEventSuccess (com.adjust.sdk): the outcome OnEventTrackingSucceededListener is given.
// The stand-in tracks nothing, so none is made.
package com.adjust.sdk;

public class AdjustEventSuccess {
}

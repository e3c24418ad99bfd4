// Stand-in for Adjust's AdjustAttribution (com.adjust.sdk): where the install was attributed to.
// The stand-in never attributes an install, so none is made.
package com.adjust.sdk;

public class AdjustAttribution {
}

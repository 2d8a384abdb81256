/* Stand-in for the Facebook Audience Network SDK: a network with no ad to give. */
package com.facebook.ads;

public interface Ad {
}

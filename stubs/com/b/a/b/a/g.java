/* Hand-on to Universal Image Loader 1.9.5 under the obfuscated names that the app calls. */
package com.b.a.b.a;

/** The order in which queued loads run (QueueProcessingType). */
public enum g {
    LIFO
}

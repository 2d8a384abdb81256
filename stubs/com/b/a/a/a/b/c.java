/* Hand-on to Universal Image Loader 1.9.5 under the obfuscated names that the app calls. */
package com.b.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/** Names disk cache files by the MD5 of their URI. */
public class c extends Md5FileNameGenerator {
}

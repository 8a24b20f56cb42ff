package com.bramerio.zicerichtext.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The editor's Glide module; Glide's annotation processor makes GlideApp from it.
 */
@GlideModule
public class ZiceGlideModule extends AppGlideModule {
}

/*
 * Runtime-retained marker annotation, itself marked @Keep, placed on model and service types.
 */
package com.bf.birdsong.common;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
@Retention(RetentionPolicy.RUNTIME)
public @interface KeepClass {
}

/*
 * Declares a javax.inject scope annotation that is documented and kept at runtime for reflection.
 */
package com.bradevex.mooken.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}

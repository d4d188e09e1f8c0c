/*
 * Declares a documented, runtime-retained javax.inject scope annotation; FragmentInjector carries
 * it as its component scope.
 */
package com.bradevex.mooken.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}

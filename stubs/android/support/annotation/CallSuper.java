/*
 * Stand-in for the support library's @CallSuper (android.support.annotation): a plain marker annotation
 * that lint reads in the real library; it has no run-time effect.
 */
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface CallSuper {
}

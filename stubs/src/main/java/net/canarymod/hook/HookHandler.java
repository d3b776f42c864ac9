// Stand-in for CanaryMod's @HookHandler: marks a listener method that takes a hook.
package net.canarymod.hook;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HookHandler {
}

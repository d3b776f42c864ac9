// Stand-in for CanaryMod's @Command: marks a command method and says how it is called.
package net.canarymod.commandsys;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Command {
	String[] aliases();

	String parent() default "";

	String description();

	String[] permissions();

	String toolTip();

	int min();
}

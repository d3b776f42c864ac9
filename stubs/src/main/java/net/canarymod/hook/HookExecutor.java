// Stand-in for CanaryMod's hook executor: hands a hook to every registered @HookHandler method that takes it.
package net.canarymod.hook;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.canarymod.plugin.Plugin;
import net.canarymod.plugin.PluginListener;

public class HookExecutor {
	private final List<PluginListener> listeners = new ArrayList<PluginListener>();

	public void registerListener(PluginListener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public void callHook(CancelableHook hook) throws Exception {
		for (PluginListener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(HookHandler.class) && method.getParameterTypes()[0].isInstance(hook)) {
					method.invoke(listener, hook);
				}
			}
		}
	}
}

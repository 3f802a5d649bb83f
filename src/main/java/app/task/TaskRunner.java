/*
 * Runs one job chosen by kind: kind 0 bumps a shared counter, kind 1 loads the configured emoji
 * service inside a trace section, and other kinds do nothing.
 */
package app.task;

import android.os.Trace;
import com.google.android.gms.internal.measurement.FlagVersion;
import compat.SdkVersion;
import emoji.EmojiService;

public final class TaskRunner implements Runnable {
	public static final TaskRunner INCREMENT_TASK = new TaskRunner(0);

	public final int kind;

	public TaskRunner(int kind) {
		this.kind = kind;
	}

	private void doNothing() {}

	@Override
	public final void run() {
		switch(kind) {
			case 0:
				FlagVersion.counter.incrementAndGet();
				return;
			case 1:
				try {
					int sdkLevel = SdkVersion.value;
					Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
					// Only load when an instance has been configured
					if(EmojiService.instance != null) {
						EmojiService.get().load();
					}
				} catch(Throwable exception) {
					int sdkLevel = SdkVersion.value;
					// Ends the section before rethrowing so begin and end stay paired; the normal
					// path ends it after the try instead.
					Trace.endSection();
					throw exception;
				}
				Trace.endSection();
				return;
			default:
				return;
		}
	}
}

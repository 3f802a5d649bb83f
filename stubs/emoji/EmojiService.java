// Stand-in for AndroidX EmojiCompat.
package emoji;

public final class EmojiService {
    // null until EmojiCompat is configured; this app configures none
    public static volatile EmojiService instance;
    public boolean loading;

    public static EmojiService get() {
        EmojiService service = instance;
        if (service == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return service;
    }

    /**
     * Marks the emoji metadata load as started.
     */
    public void load() {
        this.loading = true;
    }
}

package supportchat;

/**
 * Fragment-component entry point for SupportChatFragment; the fragment has no members to inject, so its base class
 * only checks the component's type through it.
 */
public interface SupportChatInjector {
}

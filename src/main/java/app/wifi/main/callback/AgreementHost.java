package app.wifi.main.callback;

/**
 * What the user agreement dialog is shown for.
 */
public interface AgreementHost {
}

/*
 * Stand-in for UpdateAppUtils' UiConfig (package model), which no registry serves: the look of the
 * update dialog.
 */
package model;

public class UiConfig {
    private String uiType;

    /**
     * Kept but never read, so unlike UpdateAppUtils the dialog's look never changes.
     */
    public void setUiType(String uiType) {
        this.uiType = uiType;
    }
}

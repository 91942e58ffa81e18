/*
 * One email address with a selection flag, selected by default.
 */
package app.checklist;

public class EmailItem {
    public String email;
    public boolean selected;

    public EmailItem(String email) {
        this.email = email;
        this.selected = true;
    }
}

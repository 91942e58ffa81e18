package invitations;

/** The invitations screen that its close image reports to. */
public interface InvitationItem {
}

package invitations;

/** The invitations screen that an invitation row's accept and decline buttons report to. */
public interface InvitationsListener {
}

/*
 * Runnable that writes one string pair to the database through RepositoryParams: mode 0 passes key
 * and value to updateCheckItemDescription on the items DAO, and any other mode passes them to
 * updateCheckComment on the checks DAO.
 */
package app.dashboard2;

public final class PairTask implements Runnable {
    public final RepositoryParams params;
    public final int mode;



    public final String key;
    public final String value;


    @Override
    public final void run() {

        RepositoryParams params = this.params;
        String key = this.key;
        String value = this.value;
        switch (mode) {
            case 0:
                params.database.getItemsDao().updateCheckItemDescription(key, value);
                break;
            default:
                params.database.getChecksDao().updateCheckComment(key, value);
        }

    }

    public PairTask(RepositoryParams params, String key, String value, int mode) {

        this.mode = mode;
        this.params = params;
        this.key = key;
        this.value = value;
    }
}

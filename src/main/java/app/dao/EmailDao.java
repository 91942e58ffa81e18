/*
 * Declares the email persistence contract that EmailDaoImpl implements: bulk insert, observed
 * recipient addresses, unsent lookup by check id, and marking recipients sent.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.Email;

import java.util.Date;
import java.util.List;

public interface EmailDao {
    void insertAll(List<Email> emails);

    LiveData<List<String>> observeRecipientEmailAddresses();

    List<Email> getUnsentByCheckLocalId(String checkLocalId);

    void markSent(String checkLocalId, List<String> recipients, Date sentAt);
}

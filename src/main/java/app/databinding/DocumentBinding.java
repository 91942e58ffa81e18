/*
 * Abstract binding for a document row. It keeps the document icon, status icon and title views
 * from its constructor and stores the Document and its DocumentActionHandler, leaving the setters
 * for status, document and handler to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v0.ViewDataBinding;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Document;
import app.listeners.DocumentActionHandler;

public abstract class DocumentBinding extends ViewDataBinding {

    public DocumentBinding(Object bindingComponent, View view, int localFieldCount, ImageView documentIcon,
                              ImageView documentStatusIcon, TextView documentTitle
    ) {
        super(bindingComponent, view, localFieldCount);
        this.icon = documentIcon;
        // downloadedIcon is the documentStatusIcon argument and label is the documentTitle
        // argument.
        this.downloadedIcon = documentStatusIcon;
        this.label = documentTitle;
    }

    public final ImageView icon;
    public final ImageView downloadedIcon;
    public final TextView label;

    public Document mDocument;
    public DocumentActionHandler mPresenter;

    public abstract void setStatus(Resource.Status Status);

    public abstract void setDocument(Document Document);

    public abstract void setPresenter(DocumentActionHandler presenter);
}

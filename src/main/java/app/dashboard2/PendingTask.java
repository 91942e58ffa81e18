/*
 * Runnable with two jobs that share untyped fields. The constructor taking a MetricsCallback fixes
 * mode 0, which builds an AssetMetrics from the DTO, asset id, range and dates and inserts it
 * through the asset-and-templates DAO. The constructor taking a DocumentRepository fixes mode 1,
 * which requests a document file and hands the response to a PdfDownloadCallback with the target
 * File, Document and FileCallback.
 */
package app.dashboard2;

import app.api.FileCallback;
import com.jaldevik.jcboperator.data.api.dto.AssetMetricsDto;
import com.jaldevik.jcboperator.data.entities.AssetMetrics;
import com.jaldevik.jcboperator.data.entities.Document;
import com.jaldevik.jcboperator.data.entities.MetricsRange;
import com.jaldevik.jcboperator.repository.MetricsCallback;

import java.time.LocalDate;

import java.io.File;

public final class PendingTask implements Runnable {
    public final Object receiver;
    public final Object payload;
    public final String assetId;
    /**
     * payload holds the AssetMetricsDto in mode 0 and the document id in mode 1; arg1 to arg3 hold
     * range, start date and end date in mode 0, and target File, Document and FileCallback in mode
     * 1.
     */
    public final Object arg1, arg2, arg3;
    public final int mode;

    @Override
    public final void run() {
        // Any mode other than 0 takes the document branch; since only the two constructors set
        // mode, that means mode 1, and the casts below match what that constructor stored.
        switch (mode) {
            case 0:
                MetricsCallback metricsCallback = ((MetricsCallback) this.receiver);
                AssetMetricsDto metricsDto = ((AssetMetricsDto) this.payload);
                String metricsAssetId = this.assetId;
                MetricsRange range = ((MetricsRange) this.arg1);
                LocalDate startDate = ((LocalDate) this.arg2);
                LocalDate endDate = ((LocalDate) this.arg3);
                metricsCallback.repository.database.getAssetAndTemplatesDao()
                        .insertMetrics(AssetMetrics.fromDto(metricsDto, metricsAssetId, range, startDate, endDate));
                break;
            default:
                DocumentRepository documentRepository = (DocumentRepository) (this.receiver);
                String documentAssetId = this.assetId, documentId = ((String) this.payload);
                File targetFile = (File) (this.arg1);
                Document document = (Document) (this.arg2);
                FileCallback fileCallback = ((FileCallback) this.arg3);
                documentRepository.apiService.getDocumentFile(documentAssetId, documentId, new PdfDownloadCallback(documentRepository, targetFile, document, fileCallback));
        }

    }

    public PendingTask(MetricsCallback metricsCallback, AssetMetricsDto metricsDto, String assetId, MetricsRange range, LocalDate startDate, LocalDate endDate) {
        this.mode = 0;
        this.receiver = metricsCallback;
        this.payload = metricsDto;
        this.assetId = assetId;
        this.arg1 = range;
        this.arg2 = startDate;
        this.arg3 = endDate;
    }

    public PendingTask(DocumentRepository documentRepository, String assetId, String documentId, File targetFile, Document document, FileCallback fileCallback) {
        this.mode = 1;
        this.receiver = documentRepository;
        this.assetId = assetId;
        this.payload = documentId;
        this.arg1 = targetFile;
        this.arg2 = document;
        this.arg3 = fileCallback;
    }
}

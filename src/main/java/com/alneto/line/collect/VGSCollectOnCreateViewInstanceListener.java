/*
 * Callback that receives each InputFieldView when its view instance is created.
 */
package com.alneto.line.collect;

import com.verygoodsecurity.vgscollect.view.InputFieldView;

public interface VGSCollectOnCreateViewInstanceListener {
    void onCreateViewInstance(InputFieldView inputFieldView);
}

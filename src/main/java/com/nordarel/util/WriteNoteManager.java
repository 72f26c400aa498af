/*
 * Asks the server whether a note tip is waiting, then shows NoteTipsDialog or opens
 * SelectNoteActivity. ifAlert sends a request with no parameters through NoteBookDataApi, and the
 * answer is handled later in onSuccess. A response code other than "1" whose data parses to a
 * NoteBookListData shows the dialog. Every other response opens SelectNoteActivity, with extras
 * copied from the passed NoteBookListData, or with empty strings when it is null. The context
 * given to getInstance is used for the request, the dialog and the activity launch.
 */
package com.nordarel.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.module.base.api.BaseCallBackListener;
import com.module.home.model.api.NoteBookDataApi;
import com.module.my.controller.activity.SelectNoteActivity;
import com.module.my.model.bean.NoteBookListData;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.view.NoteTipsDialog;

import java.util.HashMap;

public class WriteNoteManager {

    /**
     * Reassigned on every getInstance call, so it only points at the most recently created
     * manager.
     */
    private static WriteNoteManager writeNoteManager;

    /**
     * Kept for the manager's whole lifetime and used in every step of ifAlert.
     */
    private Context mContext;

    /**
     * Holds the last dialog shown; replaced each time a tip is found.
     */
    private NoteTipsDialog notePop;
    private WriteNoteManager(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * Builds a new manager on every call instead of reusing the stored one, so each caller gets an
     * instance bound to its own context.
     */
    public static WriteNoteManager getInstance(Context context) {
        writeNoteManager = new WriteNoteManager(context);
        return writeNoteManager;
    }

    /**
     * nnn may be null; the outcome is decided asynchronously in the callback, not before this
     * method returns.
     */
    public void ifAlert(final NoteBookListData nnn)
    {
        NoteBookDataApi api = new NoteBookDataApi();
        HashMap<String, Object> map = new HashMap<>();
        api.getCallBack(mContext, map, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                try {

                    // "1".equals keeps a null code from throwing, and a null code also takes this
                    // branch; code "1" skips the dialog and goes straight to the selection screen.
                    if (!"1".equals(serverData.code))
                    {
                        // A null result means no tip to show, so control falls through to
                        // launching the selection screen.
                        NoteBookListData bookListData = JSONUtil.TransformSingleBean(serverData.data,NoteBookListData.class);
                        if (bookListData != null)
                        {
                            // The literal "1" and nnn are passed on to the dialog, which decides
                            // what to do with them.
                            notePop = new NoteTipsDialog(mContext,bookListData,"1",nnn);
                            notePop.show();

                        }else {
                            if (nnn != null)
                            {
                                Log.e("SelectNoteActivity","444444");
                                Intent intent = new Intent();
                                intent.setClass(mContext, SelectNoteActivity.class);
                                // Every launch uses the same cateid; the rest of the extras map
                                // nnn's fields, e.g. doc id goes under "userid" and _id under
                                // "taoid".
                                intent.putExtra("cateid","1090");
                                intent.putExtra("userid",nnn.getDoc_id());
                                intent.putExtra("hosid",nnn.getHos_id());
                                intent.putExtra("hosname",nnn.getHosname());
                                intent.putExtra("docname",nnn.getDocname());
                                intent.putExtra("fee",nnn.getPrice());
                                intent.putExtra("taoid",nnn.get_id());
                                intent.putExtra("server_id",nnn.getServer_id());
                                mContext.startActivity(intent);
                            }else {

                                Log.e("SelectNoteActivity","5555555");
                                Intent intent = new Intent();
                                intent.setClass(mContext, SelectNoteActivity.class);
                                intent.putExtra("cateid","1090");
                                // Empty strings are put for every key, so each extra is present
                                // even without a source object.
                                intent.putExtra("userid","");
                                intent.putExtra("hosid","");
                                intent.putExtra("hosname","");
                                intent.putExtra("docname","");
                                intent.putExtra("fee","");
                                intent.putExtra("taoid","");
                                intent.putExtra("server_id","");
                                mContext.startActivity(intent);
                            }
                        }
                    }else {

                        // Repeats the same two launches as the null-bean path above, picking
                        // filled or empty extras by whether nnn is null.
                        if (nnn != null)
                        {
                            Log.e("SelectNoteActivity","666666");
                            Intent intent = new Intent();
                            intent.setClass(mContext, SelectNoteActivity.class);
                            intent.putExtra("cateid","1090");
                            intent.putExtra("userid",nnn.getDoc_id());
                            intent.putExtra("hosid",nnn.getHos_id());
                            intent.putExtra("hosname",nnn.getHosname());
                            intent.putExtra("docname",nnn.getDocname());
                            intent.putExtra("fee",nnn.getPrice());
                            intent.putExtra("taoid",nnn.get_id());
                            intent.putExtra("server_id",nnn.getServer_id());
                            mContext.startActivity(intent);
                        }else {

                            Log.e("SelectNoteActivity","777777");
                            Intent intent = new Intent();
                            intent.setClass(mContext, SelectNoteActivity.class);
                            intent.putExtra("cateid","1090");
                            intent.putExtra("userid","");
                            intent.putExtra("hosid","");
                            intent.putExtra("hosname","");
                            intent.putExtra("docname","");
                            intent.putExtra("fee","");
                            intent.putExtra("taoid","");
                            intent.putExtra("server_id","");
                            mContext.startActivity(intent);
                        }

                    }
                }catch (Exception e)
                {
                    // A parse or launch failure is only printed, so neither the dialog nor the
                    // screen appears.
                    e.printStackTrace();
                }

            }
        });
    }


}

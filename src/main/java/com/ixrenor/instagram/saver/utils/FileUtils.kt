/*
 * Provides two static helpers for an activity: deleting a media file by its path, and asking the
 * Play Core review API for an in-app review once a stored counter passes a threshold. The delete
 * helper reports its outcome through DeleteFileListener with the caller's position. When it needs
 * user consent instead, it hands off to the passed launcher, and that result goes to the
 * launcher's own callback.
 */
package com.ixrenor.instagram.saver.utils

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.ContentValues.TAG
import android.content.IntentSender
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import kotlin.jvm.JvmStatic

object FileUtils {

    @JvmStatic
    fun deletePhotoFromExternalStorage(context: AppCompatActivity, photoPath: String, listener: DeleteFileListener, filePos: Int, intentSenderLauncher: androidx.activity.result.ActivityResultLauncher<IntentSenderRequest>) {
        try {
            val files = MediaStore.Files.getContentUri("external")
            val selection = MediaStore.Files.FileColumns.DATA + "=?"
            val selectionArgs = arrayOf(photoPath)
            // The file is deleted directly first, and the MediaStore row whose DATA column equals
            // the path is deleted only if that fails, because || short-circuits; either success
            // counts as deleted.
            val deleted = java.io.File(photoPath).delete() || context.contentResolver.delete(files, selection, selectionArgs) > 0
            listener.onFileDeleted(deleted, filePos)
        } catch (securityException: SecurityException) {
            var intentSender: IntentSender? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On Android 11 and later the system shows a consent dialog to delete this item. The
                // request takes only media content URIs, so the item's id is looked up by its path;
                // with no such item the sender stays null.
                val media = if (photoPath.endsWith(".mp4")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val id = context.contentResolver.query(media, arrayOf(MediaStore.MediaColumns._ID), MediaStore.MediaColumns.DATA + "=?", arrayOf(photoPath), null)?.use { if (it.moveToFirst()) it.getLong(0) else null }
                intentSender = id?.let { MediaStore.createDeleteRequest(context.contentResolver, listOf(ContentUris.withAppendedId(media, it))).intentSender }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val recoverableSecurityException = securityException as? RecoverableSecurityException
                intentSender = recoverableSecurityException?.userAction?.actionIntent?.intentSender
            }

            // Below Android 10, or with no matching item or recoverable action, the user cannot be
            // asked, so the deletion is reported as failed.
            if (intentSender == null) {
                listener.onFileDeleted(false, filePos)
            }

            intentSender?.let {
                // The listener is not notified on this path; the consent outcome goes to whatever
                // callback the launcher was registered with.
                intentSenderLauncher.launch(IntentSenderRequest.Builder(it).build())
            }
        } catch (e: Exception) {
            // Any other failure only shows its message; the listener is not called.
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun inAppReview(context: Activity?) {
        // A null activity throws here because of the !! assertion.
        val pref = Preference(context!!)
        // With a stored value of 3, this call raises it to 4 and returns without a review; the
        // next call, reading 4, requests the flow.
        if (pref.inAppReviewToken <= 3) {
            pref.updateInAppReviewToken(pref.inAppReviewToken + 1)
        }else {
            val manager = ReviewManagerFactory.create(context)
            val request = manager.requestReviewFlow()
            // The review flow can be launched only with the ReviewInfo from a successful request;
            // a failed request is just logged.
            request.addOnCompleteListener { task: Task<ReviewInfo> ->
                if (task.isSuccessful) {
                    // Getting the ReviewInfo object
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(context, reviewInfo)
                    flow.addOnCompleteListener {
                        Log.d(TAG, "In-App Review Success")
                    }
                        .addOnFailureListener {
                            Log.d(TAG, "In-App Review Rating Failed")
                        }
                }
            }
                .addOnFailureListener { task: Exception -> Log.d("In-App Review", "In-App Request Failed $task") }
        }
        // Logs the counter as read after any update above.
        Log.d(TAG, "in app review token : ${pref.inAppReviewToken}")
    }
}

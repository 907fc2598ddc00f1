/*
 * Builds one list of status files from both messengers and shows it in a three-column grid. scan
 * clears the shared uris and names lists and reads each messenger's two fixed folders directly as
 * files. It then reads any folder tree the user granted through the document picker, stored as a
 * URI string under "tree0" or "tree1". A name already listed is skipped. The grant buttons show
 * only from Android 11, and only while that messenger has no stored tree. A tapped item is copied
 * on a background thread into Utils.FolderPathShow.
 */
package com.ixrenor.instagram.saver.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.databinding.ActivityStatueSaverBinding;
import com.ixrenor.instagram.saver.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the status images and videos the messenger (and its business edition) keeps in its status
 * folders, and saves a tapped one into the download folder. From Android 11 those folders are
 * readable only through a folder the user grants with the two grant buttons.
 */
public class statueSaverActivity extends AppCompatActivity {

    /** Per messenger: the old folder, then the one under Android/media (both under external storage). */
    static final String[][] FOLDERS = {
            {"WhatsApp/Media/.Statuses", "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"},
            {"WhatsApp Business/Media/.Statuses", "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"}};

    ActivityStatueSaverBinding binding;
    SharedPreferences prefs;
    /**
     * uris and names are parallel lists: the same index describes the same item, and add keeps
     * them in step.
     */
    final List<Uri> uris = new ArrayList<>();
    final List<String> names = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false)
                ? R.style.facebook_theme_dark : R.style.facebook_theme_light);
        super.onCreate(savedInstanceState);
        binding = ActivityStatueSaverBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // A separate preferences file holds the granted tree URIs.
        prefs = getSharedPreferences("statue_saver", MODE_PRIVATE);
        // The argument, 0 or 1, is both the FOLDERS row and the request code; onActivityResult
        // turns it into the "tree" key.
        binding.grantpermissionand11.setOnClickListener(v -> askFolder(0));
        binding.grantpermissionand11business.setOnClickListener(v -> askFolder(1));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(new StatusAdapter());
        // scan runs synchronously, so the spinner can stop as soon as it returns.
        binding.swipeRecyclerViewlayout.setOnRefreshListener(() -> {
            scan();
            binding.swipeRecyclerViewlayout.setRefreshing(false);
        });
        // Missing storage permissions are requested, and their result triggers another scan. The
        // scan below still runs now, so any folder already readable shows at once.
        if (!Utils.hasPermissions(this, Utils.permissions)) {
            ActivityCompat.requestPermissions(this, Utils.permissions, Utils.perRequest);
        }
        scan();
    }

    private void askFolder(int which) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // The picker opens at the messenger's Android/media folder on primary storage; the
        // document id is "primary:" followed by that path.
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri(
                "com.android.externalstorage.documents", "primary:" + FOLDERS[which][1]));
        startActivityForResult(intent, which);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an unknown request code changes nothing.
        if (resultCode == RESULT_OK && data != null && data.getData() != null && requestCode < FOLDERS.length) {
            // The read grant is made persistable so the stored URI stays usable after restarts.
            getContentResolver().takePersistableUriPermission(data.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
            prefs.edit().putString("tree" + requestCode, data.getData().toString()).apply();
            scan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rescans whatever the user answered, so granted folders appear without a manual refresh.
        scan();
    }

    /** Lists the statuses of both messengers again: their readable folders, then the granted ones. */
    void scan() {
        uris.clear();
        names.clear();
        for (int i = 0; i < FOLDERS.length; i++) {
            for (String folder : FOLDERS[i]) {
                File[] files = new File(Environment.getExternalStorageDirectory(), folder).listFiles();
                // listFiles returns null for a missing or unreadable folder, which is then
                // skipped.
                if (files == null) continue;
                for (File file : files) {
                    if (isMedia(file.getName())) add(Uri.fromFile(file), file.getName());
                }
            }
            String tree = prefs.getString("tree" + i, null);
            // The granted tree is read after the direct folders, so a file already found by path
            // is not added again through the tree.
            if (tree != null) scanTree(Uri.parse(tree));
            View grant = i == 0 ? binding.grantpermissionand11 : binding.grantpermissionand11business;
            // The grant button shows only on Android 11 or later and only while no tree is stored
            // for that messenger.
            grant.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && tree == null ? View.VISIBLE : View.GONE);
        }
        binding.noresultfound.setText(R.string.oops_no_status_found);
        binding.noresultfound.setVisibility(uris.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void scanTree(Uri tree) {
        // Lists only the direct children of the granted folder, not its subfolders.
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree));
        try (Cursor cursor = getContentResolver().query(children, new String[]{
                DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // The column indices follow the projection: 0 is the document id and 1 is the
                // display name.
                if (isMedia(cursor.getString(1))) {
                    add(DocumentsContract.buildDocumentUriUsingTree(tree, cursor.getString(0)), cursor.getString(1));
                }
            }
        } catch (Exception e) {
            // The grant was withdrawn or the folder is gone: nothing to list from it.
        }
    }

    private void add(Uri uri, String name) {
        // Duplicates are judged by name alone, so a file with the same name in two folders shows
        // once, from whichever folder was scanned first.
        if (names.contains(name)) return;
        uris.add(uri);
        names.add(name);
    }

    static boolean isMedia(String name) {
        // A null name counts as empty and is rejected. The suffix test ignores case, so "A.JPG"
        // passes and ".nomedia" does not.
        String lower = name == null ? "" : name.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".mp4");
    }

    /** Copies the status into the download folder off the main thread. */
    void save(Uri uri, String name) {
        new Thread(() -> {
            File folder = Utils.FolderPathShow;
            boolean saved = false;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                // The folder is created if missing. FileOutputStream overwrites an earlier save
                // that has the same name.
                folder.mkdirs();
                try (OutputStream out = new FileOutputStream(new File(folder, name))) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                }
                saved = true;
            } catch (Exception ignored) {
                // Unreadable status or full storage: reported below.
            }
            // On success the toast names the destination folder.
            Utils.ShowToast(this, saved ? getString(R.string.saved_to) + " " + folder : getString(R.string.error_occ));
        }).start();
    }

    class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The anonymous ViewHolder only carries the row view; binding looks up its children by
            // id.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_row_statussaver, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Uri uri = uris.get(position);
            String name = names.get(position);
            // Glide loads file URIs and document URIs alike.
            Glide.with(statueSaverActivity.this).load(uri).into((ImageView) holder.itemView.findViewById(R.id.thumbnail));
            // The play mark shows for names ending in .mp4, ignoring case.
            holder.itemView.findViewById(R.id.playButtonImage).setVisibility(name.toLowerCase().endsWith(".mp4") ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> save(uri, name));
        }

        @Override
        public int getItemCount() {
            return uris.size();
        }
    }
}

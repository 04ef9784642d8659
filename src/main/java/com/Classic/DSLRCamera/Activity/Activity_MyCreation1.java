/*
 * Album screen that lists media-store images whose bucket name equals the app name. They appear in
 * a two-column grid, each labelled with a date and time parsed from its file name, and tapping one
 * opens a detail view with a full-screen image, share targets and delete. onCreate loads a banner
 * only when online, then runs findViews, setupRecycler and setClickListeners in that order,
 * because the later two use the views findViews looks up. The title text and the detail panel's
 * visibility mark which mode is showing: onBackPressed checks the title, and onDeleteClicked
 * checks the panel. mFileList is shared by reference with the adapter, so refilling or clearing it
 * and then notifying the adapter updates the grid.
 */
package com.Classic.DSLRCamera.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Classic.DSLRCamera.R;
import com.Classic.DSLRCamera.View.TouchImageView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.ImageClickListener;
import unnamed.AdBaseActivity;
import unnamed.ShareClickListener;
import unnamed.DeleteClickListener;
import unnamed.DelayedRemoveListener;
import unnamed.MoreShareListener;
import unnamed.MediaScanListener;
import unnamed.BannerAdListener;
import unnamed.AlbumBackClickListener;
import unnamed.DeleteButtonListener;
import unnamed.DeleteConfirmListener;
import unnamed.DeleteAllConfirmListener;
import unnamed.MediaScanDeleteListener;
import unnamed.WhatsAppShareListener;
import unnamed.InstagramShareListener;
import unnamed.FacebookShareListener;
import unnamed.TwitterShareListener;

@SuppressLint({"WrongConstant"})
public class Activity_MyCreation1 extends AdBaseActivity {
    public String appName;
    public LinearLayout bannerBottom;
    public AdView bannerView;
    public LinearLayout crossBtn;
    public TouchImageView fullScreenImg;
    public LinearLayout ll_delete;
    public RelativeLayout myHiddenLay;
    public TextView txtTitle;
    // Columns for the media-store query. loadImages reads only _data, the file path on disk.
    public String[] projection = new String[]{"_id", "bucket_display_name", "_display_name", "_data"};
    public Uri selectedUri;
    public String selected_name;
    public int selected_position;
    public Intent share;
    // The ? is bound to app_name in loadImages, so only that album folder is listed.
    public String selection = "bucket_display_name = ?";
    public LinearLayout emptyView;
    // Holds the selected image. scanCurrentFile does nothing while it is null, and shareToPackage
    // resolves the file to share from it.
    public Uri uriToScan;
    public Activity_MyCreation1 instance;
    public ImageAdapter adapter;
    public Activity context = this;
    // The same list object is passed to the adapter, so its contents are what the grid shows.
    public ArrayList<String> mFileList = new ArrayList<>();
    public RecyclerView recycle;

    // Inner class, so shareImage can call the outer activity's getPathFromUri.
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
        public Activity context;
        public ArrayList<String> paths;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout btnDelete;
            public LinearLayout btnShare;
            public ImageView imageView;
            public TextView textView;

            public ImageViewHolder(View view) {
                super(view);
                this.imageView = view.findViewById(R.id.imageView);
                this.btnDelete = view.findViewById(R.id.imgDelete);
                this.btnShare = view.findViewById(R.id.imgShare);
                this.textView = view.findViewById(R.id.textView);
            }
        }

        public ImageAdapter(Activity context, ArrayList<String> paths) {
            this.context = context;
            this.paths = paths;
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The cell is inflated without attaching; RecyclerView attaches it itself.
            return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_album1, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ImageViewHolder imageViewHolder, int i) {
            // The stored value is a plain file path, so the parsed URI has no scheme. That same
            // URI goes to all three listeners.
            Uri myUri = Uri.parse(this.paths.get(i));
            imageViewHolder.imageView.setImageURI(myUri);
            String imagePath = this.paths.get(i);
            // File names are expected as yyyyMMdd_HHmmss
            String[] nameParts = imagePath.substring(imagePath.lastIndexOf("/") + 1, imagePath.lastIndexOf(".")).split("_");
            Date dt = null;
            Date date1;
            try {
                // A name without '_' has one part, so an empty string is parsed. That throws
                // ParseException and leaves the time empty.
                date1 = new SimpleDateFormat("HHmmss", Locale.ENGLISH).parse(nameParts.length > 1 ? nameParts[1] : "");
            } catch (ParseException e) {
                e.printStackTrace();
                date1 = null;
            }
            // Uses the default locale, so 153045 shows as 03:30 PM where AM/PM markers are
            // English; a name with no time part leaves it empty.
            String time = date1 == null ? "" : new SimpleDateFormat("hh:mm a").format(date1);
            try {
                // Only the first part is parsed. parse reads a leading prefix, so eight leading
                // digits are enough, while text that does not start with digits leaves the date
                // empty.
                dt = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).parse(nameParts[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The date is formatted in the default locale. The label is always date, a space, then
            // time, so a name with neither part shows a single space.
            String date = dt == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(dt);
            String dateTime = date + " " + time;
            imageViewHolder.textView.setText(dateTime);
            imageViewHolder.imageView.setOnClickListener(new ImageClickListener(this, myUri, dateTime, i, imagePath));
            imageViewHolder.btnShare.setOnClickListener(new ShareClickListener(this, myUri));
            imageViewHolder.btnDelete.setOnClickListener(new DeleteClickListener(this, myUri));
        }

        public void removeImage(String str, int i) {
            try {
                // Removal is deferred 100 ms through DelayedRemoveListener. The catch covers only
                // exceptions thrown while posting, not ones thrown later when the runnable runs.
                new Handler().postDelayed(new DelayedRemoveListener(this, str, i), 100L);
            } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
                arrayIndexOutOfBoundsException.printStackTrace();
            }
        }

        public void shareImage(Uri imageUri) {
            File file = new File(Activity_MyCreation1.this.getPathFromUri(imageUri));
            String playUrl = "https://play.google.com/store/apps/details?id=" + this.context.getPackageName();
            Uri imgUri = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".my.package.name.provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            // Lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, imgUri);
            intent.putExtra(Intent.EXTRA_TEXT, "Created by :- " + this.context.getResources().getString(R.string.app_name) + "\n" + playUrl);
            this.context.startActivity(intent);
        }

        @Override
        public int getItemCount() {
            return this.paths.size();
        }
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The album title means the grid is showing, so back leaves the activity. Any other title
        // means an image is open, and back only closes the detail panel.
        if (this.txtTitle.getText().equals(getString(R.string.Album))) {
            super.onBackPressed();
        } else {
            hideDetails();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycreation1);
        // Offline, the banner strip is hidden and no banner is requested.
        bannerBottom=findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerBottom.setVisibility(View.VISIBLE);
        } else {
            bannerBottom.setVisibility(View.GONE);
        }
        // findViews must run first, because setupRecycler and setClickListeners dereference the
        // views it assigns.
        findViews();
        setupRecycler();
        setClickListeners();
    }

    @Override
    public void onDestroy() {
        // Releases the banner, which exists only when loadBannerAd ran.
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        super.onDestroy();
    }

    public final void loadBannerAd() {
        // Created with the application context at a 50dp height, added to banner_container, and
        // only then loaded.
        this.bannerView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.bannerView);
        this.bannerView.setAdListener(new BannerAdListener(this));
        this.bannerView.loadAd();
    }

    public final void setClickListeners() {
        this.crossBtn.setOnClickListener(new AlbumBackClickListener(this));
        this.ll_delete.setOnClickListener(new DeleteButtonListener(this));
    }

    public final void setupRecycler() {
        loadImages();
        instance = new Activity_MyCreation1();
        this.adapter = new ImageAdapter(this.context, this.mFileList);
        // A two-column grid whose adapter reads mFileList directly.
        this.recycle.setLayoutManager(new GridLayoutManager(this.context, 2));
        this.recycle.setAdapter(this.adapter);
        // The empty placeholder shows only for an empty list. setDeleteVisible hides delete in the
        // same case.
        if (this.mFileList.size() == 0) {
            showEmptyView();
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
        // Ends in album mode: the detail panel is hidden and the title is the one onBackPressed
        // compares against.
        hideDetails();
        setDeleteVisible(this.mFileList.size());
        this.txtTitle.setText(getString(R.string.Album));
    }

    public final void loadImages() {
        this.mFileList.clear();
        // Queries with no sort order, so items come in whatever order the provider returns. A null
        // cursor leaves the list empty.
        Cursor mCursor = this.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.projection, this.selection, new String[]{getResources().getString(R.string.app_name)}, null);
        if (mCursor != null) {
            // Walks exactly getCount rows starting from the first.
            mCursor.moveToFirst();
            for (int x = 0; x < mCursor.getCount(); x++) {
                this.mFileList.add(mCursor.getString(mCursor.getColumnIndex("_data")));
                mCursor.moveToNext();
            }
            mCursor.close();
        }
    }

    public final void findViews() {
        this.recycle = findViewById(R.id.recyclerView);
        this.emptyView = findViewById(R.id.noImage);
        this.myHiddenLay = findViewById(R.id.layBottom);
        this.crossBtn = findViewById(R.id.layBack);
        this.ll_delete = findViewById(R.id.layDelete);
        this.txtTitle = findViewById(R.id.txtTitle);
        this.fullScreenImg = findViewById(R.id.imgFull);
        // uriToScan is still null when onCreate reaches this call, so the scan does nothing on
        // first creation.
        scanCurrentFile();
        this.appName = getString(R.string.app_name);
    }

    public void onDeleteClicked() {
        // With the detail panel visible, the selected image is the target; with the grid showing,
        // the user is asked to delete all.
        if (this.myHiddenLay.getVisibility() == View.VISIBLE) {
            confirmDelete();
        } else {
            confirmDeleteAll();
        }
    }

    public final void confirmDelete() {
        // One listener serves both buttons and receives the pressed button as its which argument.
        DeleteConfirmListener dialogClickListener = new DeleteConfirmListener(this);
        new AlertDialog.Builder(this.context).setMessage("Are you sure to delete?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
    }

    public final void confirmDeleteAll() {
        DeleteAllConfirmListener dialogClickListener = new DeleteAllConfirmListener(this);
        new AlertDialog.Builder(this.context).setMessage("Are you sure to delete all images?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
    }

    public void hideDetails() {
        this.myHiddenLay.setVisibility(View.GONE);
        this.txtTitle.setText(getString(R.string.Album));
    }

    public void showEmptyView() {
        this.emptyView.setVisibility(View.VISIBLE);
    }

    public void deleteAllImages() {
        // Deletes every entry in the folder named app_name at the storage root, whether or not the
        // media-store query listed it. Each deleted file calls notifyMediaDeleted, so with three
        // files the list is cleared three times, ending in the same state.
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name));
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (String file : children) {
                File file2 = new File(dir, file);
                file2.delete();
                notifyMediaDeleted(file2);
            }
        }
    }

    public void notifyMediaDeleted(File deletedFile) {
        // Before KitKat, a media-mounted broadcast asks for a rescan of all storage. From KitKat
        // on, only the deleted path is scanned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            this.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        } else {
            MediaScannerConnection.scanFile(this.context, new String[]{deletedFile.toString()}, null, new MediaScanDeleteListener(this));
        }
        // The list and grid are emptied immediately, without waiting for the scan. The only caller
        // shown removes every file in the folder.
        this.mFileList.clear();
        this.adapter.notifyDataSetChanged();
        showEmptyView();
        setDeleteVisible(0);
    }

    public void showDetails(Uri selectedImageUri, String formattedDate, int selected_pos, String selected_name) {
        // The formatted date becomes the title, which takes the screen out of album mode as far as
        // onBackPressed is concerned.
        this.txtTitle.setText(formattedDate);
        this.myHiddenLay.setVisibility(View.VISIBLE);
        this.selectedUri = selectedImageUri;
        this.selected_position = selected_pos;
        this.selected_name = selected_name;
        this.fullScreenImg.setImageURI(selectedImageUri);
        // Saved for scanCurrentFile and the share methods, which read the file through it.
        this.uriToScan = selectedImageUri;
        scanCurrentFile();
        this.share = new Intent(Intent.ACTION_SEND);
        this.share.setType("image/*");
        this.share.putExtra(Intent.EXTRA_STREAM, this.uriToScan);
        // The share buttons are rebound on every selection, and each listener is built with this
        // activity.
        findViewById(R.id.lyWhatsapp).setOnClickListener(new WhatsAppShareListener(this));
        findViewById(R.id.lyInsta).setOnClickListener(new InstagramShareListener(this));
        findViewById(R.id.lyFb).setOnClickListener(new FacebookShareListener(this));
        findViewById(R.id.lyTwitter).setOnClickListener(new TwitterShareListener(this));
        findViewById(R.id.lyMore).setOnClickListener(new MoreShareListener(this));
    }

    public void scanCurrentFile() {
        if (this.uriToScan != null) {
            // Resolves the stored URI to a path and asks the media scanner to index that file. The
            // result is delivered to MediaScanListener.
            File scanTempFile = new File(getPathFromUri(this.uriToScan));
            MediaScannerConnection.scanFile(this.context, new String[]{scanTempFile.toString()}, null, new MediaScanListener(this));
        }
    }

    public String getPathFromUri(Uri contentUri) {
        // The resolver returns null for a URI without a content scheme, and then the URI's own
        // path is used. For example, a grid item parsed from a plain path returns that path
        // unchanged.
        Cursor cursor = this.context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        }
        cursor.moveToFirst();
        String selectedImagePath = cursor.getString(cursor.getColumnIndex("_data"));
        cursor.close();
        return selectedImagePath;
    }

    // An empty package name leaves the intent unrestricted; any other name limits delivery to that
    // package. The text extra carries the app name and a store link built from this app's package.
    public final void shareToPackage(String packageName) {
        File imageFile = new File(getPathFromUri(this.uriToScan));
        String playStore = "https://play.google.com/store/apps/details?id=" + getPackageName();
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", imageFile);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        if (!packageName.equals("")) {
            shareIntent.setPackage(packageName);
        }
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Created by :- " + getResources().getString(R.string.app_name) + "\n" + playStore);
        startActivity(shareIntent);
    }

    public boolean shareIfInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed; that
            // is the only case that returns false. The share runs only after the lookup succeeds.
            getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            shareToPackage(packageName);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void shareToApp(int target) {
        // Targets 1 to 5 and 7 each name one app package and show an install hint when it is
        // missing. Target 6 shares with no package set, and unknown targets do nothing.
        switch (target) {
            case 1:
                if (!shareIfInstalled("com.whatsapp")) {
                    Toast.makeText(this, "Install WhatsApp first", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 2:
                if (!shareIfInstalled("com.instagram.android")) {
                    Toast.makeText(this, "Install Instagram first", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 3:
                if (!shareIfInstalled("com.facebook.katana")) {
                    Toast.makeText(this, "Install Facebook first", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 4:
                if (!shareIfInstalled("com.facebook.orca")) {
                    Toast.makeText(this, "Install Facebook Messenger first", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 5:
                if (!shareIfInstalled("com.bsb.hike")) {
                    Toast.makeText(this, "Install Hike first", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 6:
                shareToPackage("");
                return;
            case 7:
                if (!shareIfInstalled("com.twitter.android")) {
                    Toast.makeText(this, "Install Twitter first", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                return;
        }
    }

    // INVISIBLE keeps the button's layout space, unlike GONE.
    public void setDeleteVisible(int size) {
        if (size == 0) {
            this.ll_delete.setVisibility(View.INVISIBLE);
        } else {
            this.ll_delete.setVisibility(View.VISIBLE);
        }
    }
}

// Stand-in for uCrop's crop screen (library not served): cuts the largest centred rectangle of the
// requested aspect ratio, scales it to the max result size, writes a JPEG and returns its Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
    Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
    float ratio = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        / intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
    int maxWidth = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
    int maxHeight = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);

    try {
      Bitmap source;
      try (InputStream in = getContentResolver().openInputStream(input)) {
        source = BitmapFactory.decodeStream(in);
      }
      if (source == null) {
        throw new IOException("Cannot decode " + input);
      }
      int width = source.getWidth();
      int height = source.getHeight();
      int cropWidth = width;
      int cropHeight = height;
      if ((float) width / height > ratio) {
        cropWidth = Math.max(1, Math.round(height * ratio));
      } else {
        cropHeight = Math.max(1, Math.round(width / ratio));
      }
      Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2,
          (height - cropHeight) / 2, cropWidth, cropHeight);
      float scale = Math.min(1f,
          Math.min((float) maxWidth / cropWidth, (float) maxHeight / cropHeight));
      if (scale < 1f) {
        cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropWidth * scale)),
            Math.max(1, Math.round(cropHeight * scale)), true);
      }
      try (OutputStream out = getContentResolver().openOutputStream(output)) {
        cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      // The result here carries only the output Uri, whereas uCrop also returns the crop's aspect
      // ratio, size and offset.
      setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    } catch (IOException e) {
      // On failure this returns RESULT_CANCELED with no error extra, whereas uCrop reports
      // UCrop.RESULT_ERROR with the Throwable.
      setResult(RESULT_CANCELED);
    }
    finish();
  }
}

/*
 * Holds compression options set through chained setters and passes them to ImageCompressUtils,
 * either to write a compressed copy of an image file or to decode a scaled bitmap. Defaults are
 * bounds of 750 by 570, JPEG at quality 80, and an images folder under the app cache directory.
 */
package com.bradevex.mooken.utils.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

/**
 * Description: Builder模式，负责设置最大宽度、最大高度、格式和质量等参数。
 * 它也负责默认参数值：
 * <p>
 * 最大宽度/高度：750/570
 * 格式：jpeg
 * 质量：80
 */
public class ImageCompressor {

    /**
     * Bounds passed to the sampler, which halves the size by powers of two only while the result
     * stays at least this large, so decoded images are often bigger than these values.
     */
    private int maxWidth = 750;
    private int maxHeight = 570;

    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    /**
     * Passed to Bitmap.compress as its quality argument; nothing here checks its range.
     */
    private int quality = 80;

    private String outputDir;

    public ImageCompressor(Context context) {
        // With a cache dir of /data/.../cache, output goes to /data/.../cache/images, and
        // compressAndSave creates that folder if it is missing.
        outputDir = context.getCacheDir().getPath() + File.separator + "images";
    }


    public ImageCompressor setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }


    public ImageCompressor setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }


    public ImageCompressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }


    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor setOutputDir(String outputDir) {
        this.outputDir = outputDir;
        return this;
    }


    public File compressToFile(File imageFile) throws IOException {
        // Keeps the source file's name, so photo.jpg is written as outputDir/photo.jpg with that
        // extension even if the compress format differs.
        return compressToFile(imageFile, imageFile.getName());
    }


    public File compressToFile(File imageFile, String compressedFileName) throws IOException {
        return ImageCompressUtils.compressAndSave(
                imageFile,
                maxWidth,
                maxHeight,
                compressFormat,
                quality,
                outputDir + File.separator + compressedFileName
        );
    }

    public Bitmap decodeScaled(File imageFile) throws IOException {
        // Returns the sampled, EXIF-rotated bitmap without writing any file.
        return ImageCompressUtils.decodeSampledBitmap(imageFile, maxWidth, maxHeight);
    }
}

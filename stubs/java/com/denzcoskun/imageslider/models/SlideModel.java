// Stand-in for ImageSlider's SlideModel (library not served): one slide, an image URL and its scale type.
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

public class SlideModel {
  public final String imageUrl;
  public final ScaleTypes scaleType;

  /**
   * Takes no title here, unlike the library's SlideModel.
   */
  public SlideModel(String imageUrl, ScaleTypes scaleType) {
    this.imageUrl = imageUrl;
    this.scaleType = scaleType;
  }
}

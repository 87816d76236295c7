// Stand-in for the MATLAB Runtime's Java API: carried only, as the stand-in unpacks nothing.
package com.mathworks.toolbox.javabuilder;

public class MWCtfExtractLocation
{
  public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

  public MWCtfExtractLocation(String path)
  {
  }
}

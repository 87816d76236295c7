// Stand-in for the MATLAB Runtime's Java API: M-files read from a folder.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class MWCtfDirectorySource extends MWCtfSource
{
  private final String fPath;

  public MWCtfDirectorySource(String path)
  {
    fPath = path;
  }

  public InputStream open(String fileName) throws FileNotFoundException
  {
    return new FileInputStream(new File(fPath, fileName));
  }
}

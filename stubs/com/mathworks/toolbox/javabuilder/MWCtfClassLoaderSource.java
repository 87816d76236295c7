// Stand-in for the MATLAB Runtime's Java API: M-files read as resources beside a class.
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class MWCtfClassLoaderSource extends MWCtfSource
{
  private final Class<?> fClass;

  public MWCtfClassLoaderSource(Class<?> c)
  {
    fClass = c;
  }

  public InputStream open(String fileName) throws FileNotFoundException
  {
    InputStream in = fClass.getResourceAsStream(fileName);
    if (in == null) {
      throw new FileNotFoundException(fileName + " is not beside " + fClass.getName());
    }
    return in;
  }
}

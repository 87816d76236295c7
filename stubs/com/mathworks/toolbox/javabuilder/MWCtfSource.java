// Stand-in for the MATLAB Runtime's Java API: where a component's M-files are read from.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

public abstract class MWCtfSource
{
  public abstract InputStream open(String fileName) throws IOException;
}

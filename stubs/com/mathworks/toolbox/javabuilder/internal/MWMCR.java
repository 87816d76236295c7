// Stand-in for the MATLAB Runtime's Java API: runs a component's M-functions in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfSource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MWMCR implements Disposable
{
  private final MWCtfSource fSource;
  private volatile boolean fDisposed;

  private MWMCR(MWCtfSource source)
  {
    fSource = source;
  }

  public static MWMCR newInstance(MWComponentOptions options, Class<?> factoryClass,
                                  String name, String id, int[] version)
  {
    return new MWMCR(options.getCtfSource());
  }

  public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
  {
    return Arrays.asList(rhs);
  }

  public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
  {
    if (lhs.size() > signature.fMaxOutputs) {
      throw new MWException(signature.fName + ": too many outputs");
    }
    String[] outputs = run(signature, rhs, "o = cell(1, " + lhs.size() + "); [o{:}] = ",
        "; format long; for k = 1:numel(o), printf('%s\\f', disp(o{k})); end").split("\f");
    for (int i = 0; i < lhs.size(); i++) {
      // Each output slot gets the trimmed text that Octave's disp printed, unlike the MATLAB
      // Runtime, which returns MWArray values.
      lhs.set(i, outputs[i].trim());
    }
  }

  public void runMain(MWFunctionSignature signature, String[] args) throws MWException
  {
    System.out.print(run(signature, Arrays.asList((Object[]) args), "format long; ", ""));
  }

  public void dispose()
  {
    fDisposed = true;
  }

  // Runs the function's M-file text, then "before name(inputs) after", in octave-cli.
  private String run(MWFunctionSignature signature, List rhs, String before, String after)
    throws MWException
  {
    if (fDisposed) {
      throw new MWException("the runtime instance is disposed");
    }
    if (rhs.size() > signature.fMaxInputs) {
      throw new MWException(signature.fName + ": too many inputs");
    }
    String file = signature.fName + ".m";
    String code;
    try (InputStream in = fSource.open(file)) {
      code = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new MWException("cannot read " + file + ": " + e.getMessage());
    }
    List<String> inputs = new ArrayList<String>();
    for (Object value : rhs) {
      if (value instanceof String) {
        inputs.add("'" + ((String) value).replace("'", "''") + "'");
      } else if (value instanceof double[]) {
        inputs.add(Arrays.toString((double[]) value));
      } else {
        inputs.add(String.valueOf(value));
      }
    }
    String script = code + "\n" + before + signature.fName + "(" + String.join(", ", inputs) + ")" + after;
    try {
      // Every call starts a separate octave-cli process and reads its full output, whereas the
      // MATLAB Runtime runs functions inside an already loaded runtime.
      Process octave = new ProcessBuilder("octave-cli", "--quiet", "--eval", script).start();
      String out = new String(octave.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      String err = new String(octave.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
      if (octave.waitFor() != 0) {
        throw new MWException(err.trim());
      }
      return out;
    } catch (IOException | InterruptedException e) {
      throw new MWException("cannot run octave-cli: " + e);
    }
  }
}
